// Stand-in: an unidentified library interface EditProfileActivity implements; none of its members is used.
package c.A.a.a;

public interface a_2 {
}
