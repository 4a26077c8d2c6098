/*
 * Immutable value pairing a request number with a non-null signal, compared field by field.
 */
package unnamed;

public final class RequestSignal {
    public final int requestNo;
    public final t20 signal;

    public RequestSignal(int requestNo, t20 signal) {
        // Fails with NullPointerException for a null signal, which hashCode relies on.
        signal.getClass();
        this.requestNo = requestNo;
        this.signal = signal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestSignal)) {
            return false;
        }
        RequestSignal requestSignal = (RequestSignal) obj;
        if (this.requestNo != requestSignal.requestNo) {
            return false;
        }
        return Equality.areEqual(this.signal, requestSignal.signal);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: requestNo 2 contributes 62, added to the signal's hash.
        return this.signal.hashCode() + (Integer.hashCode(this.requestNo) * 31);
    }

    @Override
    public final String toString() {
        return "RequestSignal(requestNo=" + this.requestNo + ", signal=" + this.signal + ")";
    }
}
