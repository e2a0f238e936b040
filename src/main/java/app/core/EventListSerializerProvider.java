/*
 * Supplies a list serializer that writes each PulseCallbackReport with the report's own
 * serializer; every version number gets the same one.
 */
package app.core;

import java.util.List;

public final class EventListSerializerProvider implements SerializerProvider<List<PulseCallbackReport>> {
    @Override
    public Serializer<List<PulseCallbackReport>> getSerializer(int version) {
        return new ListSerializer<>(new PulseCallbackReport.ReportSerializer());
    }
}
