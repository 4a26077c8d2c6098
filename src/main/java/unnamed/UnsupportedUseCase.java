package unnamed;

/**
 * Equality, hash and text come only from the wrapped UseCase, so instances wrapping equal values are
 * interchangeable as keys.
 */
public final class UnsupportedUseCase implements SupportStatus {
    public final UseCase unsupportedUseCase;

    public UnsupportedUseCase(UseCase unsupportedUseCase) {
        this.unsupportedUseCase = unsupportedUseCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UnsupportedUseCase && this.unsupportedUseCase.equals(((UnsupportedUseCase) obj).unsupportedUseCase);
    }

    @Override
    public final int hashCode() {
        return this.unsupportedUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "UnsupportedUseCase(unsupportedUseCase=" + this.unsupportedUseCase + ")";
    }
}
