/*
 * Writes a fixed value into the target chosen by opcode and returns Unit. Opcodes 1, 2, 3, 7 and
 * 10 write false, 4 and 8 write true, 5 writes a boxed -1, and 0, 6 and any other opcode write
 * null. Opcode 9 negates the current value.
 */
package unnamed;

public final class ValueResetAction implements Action {
    public final byte opcode;
    public final MutableValue target;

    public ValueResetAction(MutableValue target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte op = this.opcode;
        Unit unit = Unit.INSTANCE;
        MutableValue mutableValue = this.target;
        switch (op) {
            case 0:
                mutableValue.setValue(null);
                return unit;
            case 1:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 5:
                mutableValue.setValue(-1);
                return unit;
            case 6:
                mutableValue.setValue(null);
                return unit;
            case 7:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 9:
                // The current value must be a non-null Boolean: null fails on unboxing and any
                // other type fails the cast, so the target keeps its value.
                mutableValue.setValue(Boolean.valueOf(!((Boolean) mutableValue.getValue()).booleanValue()));
                return unit;
            case 10:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            default:
                mutableValue.setValue(null);
                return unit;
        }
    }
}
