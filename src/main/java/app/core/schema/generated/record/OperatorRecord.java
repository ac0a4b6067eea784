package app.core.schema.generated.record;

import com.google.flatbuffers.FlatBufferBuilder;

/** FlatBuffers table of the SIM operator: two numbers (unused: 0) and the operator's name and MCC/MNC code. */
public final class OperatorRecord {
    private OperatorRecord() {
    }

    public static int create(FlatBufferBuilder builder, int first, int second, int nameOffset, int codeOffset) {
        builder.startTable(4);
        builder.addOffset(3, codeOffset, 0);
        builder.addOffset(2, nameOffset, 0);
        builder.addInt(1, second, 0);
        builder.addInt(0, first, 0);
        return builder.endTable();
    }
}
