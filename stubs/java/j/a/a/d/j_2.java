// Stand-in: org.codehaus.jackson.map.DeserializationConfig under the short name the app names (its Feature a_2).
package j.a.a.d;

public class j_2 {
    // Stand-in: DeserializationConfig.Feature; x.a(feature, state) hands it on by name.
    public enum a_2 {
        ACCEPT_SINGLE_VALUE_AS_ARRAY
    }
}
