package app.core;

/**
 * One raw entry of an old agent data file.
 */
public class LegacyAgentEntry {

    public final byte[] data;

    public LegacyAgentEntry(byte[] data) {
        this.data = data;
    }
}
