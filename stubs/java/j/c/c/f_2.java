// Stand-in: org.springframework.http.HttpMethod under the short name the app calls; handed on by name.
package j.c.c;

public enum f_2 {
    GET, POST, PUT, DELETE
}
