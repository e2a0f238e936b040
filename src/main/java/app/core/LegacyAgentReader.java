/*
 * Loads legacy agent data from a file, returning null when the file is missing, has the wrong
 * header or version, or fails to parse. It checks a 16-bit marker and a version that must equal 2
 * before handing the stream to AgentData's serializer.
 */
package app.core;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/** Use this module to load the old persisted legacy agent, if it exists */
public final class LegacyAgentReader {
    public static final String TAG = "d";

    public static AgentData readAgentData(File persistentFile) {
        AgentData agentData = null;
        FileInputStream inputStream = null;
        DataInputStream dataInputStream = null;
        if (persistentFile != null && persistentFile.exists()) {
            AgentData.AgentDataSerializer serializer = new AgentData.AgentDataSerializer();
            try {
                inputStream = new FileInputStream(persistentFile);
                dataInputStream = new DataInputStream(inputStream);
                // Any other leading unsigned short is logged as an unexpected file type and null
                // is returned.
                if (dataInputStream.readUnsignedShort() == 46586) {
                    int readUnsignedShort = dataInputStream.readUnsignedShort();
                    if (readUnsignedShort == 2) {
                        agentData = (AgentData) serializer.deserialize(dataInputStream);
                    } else {
                        Logger.log(6, TAG, "Unknown agent file version: " + readUnsignedShort);
                    }
                } else {
                    Logger.log(3, TAG, "Unexpected file type");
                }
            } catch (Exception e) {
                Logger.logException(3, TAG, "Error loading legacy agent data.", e);
            } finally {
                IoUtils.closeQuietly(dataInputStream);
                IoUtils.closeQuietly(inputStream);
            }
        }

        return agentData;
    }
}
