/*
 * Holds five fixed UUID constants. Each is built once in the static initializer from a
 * most-significant and a least-significant 64-bit half.
 */
package app.callback2;

import java.util.UUID;

public final class UuidConstants {
    public static final UUID FIRST_UUID;
    public static final UUID FOURTH_UUID;
    public static final UUID NIL;
    public static final UUID SECOND_UUID;
    public static final UUID THIRD_UUID;

    static {
        NIL = new UUID(0L, 0L);
        FIRST_UUID = new UUID(1186680826959645954L, -5988876978535335093L);
        SECOND_UUID = new UUID(-2129748144642739255L, 8654423357094679310L);
        THIRD_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
        FOURTH_UUID = new UUID(-7348484286925749626L, -6083546864340672619L);
    }
}
