package unnamed;

import java.security.SecureRandom;

/** One SecureRandom per thread for key material. */
public final class RandomSource {
    public static final ThreadLocal<SecureRandom> instance = ThreadLocal.withInitial(SecureRandom::new);
}
