/*
 * A spring animation backed by an sp1 solver that holds the target in a, the square root of
 * stiffness in b and the damping ratio in c. b and c write the target into the solver, then unpack
 * the value or velocity it returns for a play time. d estimates the settling time from the
 * characteristic roots and Newton steps, and returns nanoseconds. e always returns 0.
 */
package unnamed;

public final class SpringMotion implements e40 {
    public final float mass;
    public final sp1 solver;

    public SpringMotion(float dampingRatio, float stiffness, float mass) {
        this.mass = mass;
        sp1 spring = new sp1();
        spring.a = 1.0f;
        spring.b = Math.sqrt(50.0);
        spring.c = 1.0f;
        if (dampingRatio < 0.0f) {
            // Only a negative ratio reaches la1.a; zero is accepted.
            la1.a("Damping ratio must be non-negative");
        }
        spring.c = dampingRatio;
        double currentFrequency = spring.b;
        if ((float) (currentFrequency * currentFrequency) <= 0.0f) {
            la1.a("Spring stiffness constant must be positive.");
        }
        // Stores the square root of stiffness, which d squares back. Example: stiffness 400 stores
        // 20.
        spring.b = Math.sqrt(stiffness);
        this.solver = spring;
    }

    public SpringMotion(float dampingRatio, float stiffness) {
        this(dampingRatio, stiffness, 0.01f);
    }

    @Override
    public final float e(float f, float f2, float f3) {
        return 0.0f;
    }

    @Override
    public final float b(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Nanoseconds are truncated to whole milliseconds first. Example: 16,666,667 ns becomes 16
        // ms.
        long playTimeMillis = playTimeNanos / 1000000L;
        sp1 spring = this.solver;
        spring.a = targetValue;
        // The solver packs value and velocity into one long; the value sits in the high 32 bits
        return Float.intBitsToFloat((int) (spring.a(initialValue, initialVelocity, playTimeMillis) >> 32));
    }

    @Override
    public final float c(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        sp1 spring = this.solver;
        spring.a = targetValue;
        // The velocity sits in the low 32 bits of the packed result
        return Float.intBitsToFloat((int) (spring.a(initialValue, initialVelocity, playTimeMillis) & 0xffffffffL));
    }

    @Override
    public final long d(float initialValue, float targetValue, float initialVelocity) {
        sp1 spring = this.solver;
        double frequency = spring.b;
        float stiffness = (float) (frequency * frequency);
        float dampingRatio = spring.c;
        float mass = this.mass;
        // Dividing by mass makes the threshold of 1 used below equal mass in the caller's units.
        // Example: a gap of 0.5 with mass 0.01 becomes 50.
        float displacement = (initialValue - targetValue) / mass;
        float velocity = initialVelocity / mass;
        long durationMillis;
        if (dampingRatio == 0.0f) {
            // With zero damping no settling time exists, so a fixed count is used. Multiplied by
            // 1,000,000, it stays just below Long.MAX_VALUE.
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double zeta = dampingRatio;
            double v0 = velocity;
            double p0 = displacement;
            // These come from the equation r^2 + 2 zeta sqrt(k) r + k = 0. twoZetaOmega is the
            // linear coefficient, and discriminant is its square minus 4k.
            double twoZetaOmega = Math.sqrt(k) * (zeta * 2.0);
            double discriminant = twoZetaOmega * twoZetaOmega - k * 4.0;
            double realRoot;
            // A negative discriminant gives complex roots with real part r1. Example: k = 400 and
            // zeta 0.5 give twoZetaOmega 20, discriminant -1200, r1 = -10 and r1Imaginary about
            // 17.32.
            if (discriminant < 0.0) {
                realRoot = 0.0;
            } else {
                realRoot = Math.sqrt(discriminant);
            }
            double imaginaryRoot = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            double negated = -twoZetaOmega;
            double r1 = (negated + realRoot) * 0.5;
            double r1Imaginary = imaginaryRoot * 0.5;
            double r2 = (negated - realRoot) * 0.5;
            if (p0 == 0.0 && v0 == 0.0) {
                // Starting on the target at rest needs no time.
                durationMillis = 0L;
            } else {
                if (p0 < 0.0) {
                    // Mirrors the motion so that the code below works with the positive start
                    // absP0.
                    v0 = -v0;
                }
                double absP0 = Math.abs(p0);
                double overdampedSign = 1.0;
                double criticalSign = -1.0;
                double delta = Double.MAX_VALUE;
                double t;
                if (zeta > 1.0) {
                    // Here x(t) = c1 e^(r1 t) + c2 e^(r2 t), with x(0) = absP0 and x'(0) = v0.
                    // Each term alone reaches 1 at log(1/|c|)/r, and the later finite estimate is
                    // the start. Example: k = 400 and zeta 2 give r1 about -5.36 and r2 about
                    // -74.64.
                    double rootDiff = r1 - r2;
                    double c2 = (r1 * absP0 - v0) / rootDiff;
                    double c1 = absP0 - c2;
                    t = Math.log(Math.abs(1.0 / c1)) / r1;
                    double t2 = Math.log(Math.abs(1.0 / c2)) / r2;
                    // Bit tests below check that the values are finite
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double c1r1 = c1 * r1;
                    // This is where the slope c1 r1 e^(r1 t) + c2 r2 e^(r2 t) is zero, i.e. the
                    // extreme point of x, which counts only when positive.
                    double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0) {
                            double firstTerm = Math.exp(r1 * tInflection) * c1;
                            if (-(Math.exp(tInflection * r2) * c2 + firstTerm) < 1.0) {
                                t = c2 > 0.0 && c1 < 0.0 ? 0.0 : t;
                                // Newton solves x(t) + overdampedSign = 0, so sign -1 aims at x =
                                // 1.
                                overdampedSign = -1.0;
                            } else {
                                // The undershoot passes -1, so the start moves to where the second
                                // derivative is zero, and the default sign 1 aims at x = -1.
                                t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                            }
                        } else {
                            t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                        }
                    } else {
                        overdampedSign = -1.0;
                    }
                    double firstSlopeAtT = Math.exp(r1 * t) * c1r1;
                    double c2r2 = c2 * r2;
                    // Newton steps divide by this slope, so they run only when its magnitude is at
                    // least 0.0001.
                    if (!(Math.abs(Math.exp(r2 * t) * c2r2 + firstSlopeAtT) < 0.0001)) {
                        // Newton iteration towards the settling time
                        int i = 0;
                        // Stops once a step moves t by at most 0.001 seconds, or after 100 steps.
                        while (delta > 0.001 && i < 100) {
                            i++;
                            double r1t = r1 * t;
                            double firstValue = Math.exp(r1t) * c1;
                            double r2t = r2 * t;
                            double value = Math.exp(r2t) * c2 + firstValue + overdampedSign;
                            double firstSlope = Math.exp(r1t) * c1r1;
                            double next = t - value / (Math.exp(r2t) * c2r2 + firstSlope);
                            delta = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (zeta < 1.0) {
                    // Underdamped case: the envelope sqrt(c2^2 + absP0^2) e^(r1 t) reaches 1 at
                    // the t used directly. Example: absP0 50, v0 0, r1 -10 and r1Imaginary 17.32
                    // give c2 about 28.87 and t about 0.4056, i.e. 405 ms.
                    double c2 = (v0 - r1 * absP0) / r1Imaginary;
                    t = Math.log(1.0 / Math.sqrt(c2 * c2 + absP0 * absP0)) / r1;
                } else {
                    // Critical case: x(t) = (absP0 + c2 t) e^(r1 t) with the double root r1.
                    double r1p0 = r1 * absP0;
                    double c2 = v0 - r1p0;
                    t = Math.log(Math.abs(1.0 / absP0)) / r1;
                    double log;
                    double logBase = log = Math.log(Math.abs(1.0 / c2));
                    // A fixed-point loop for the time when c2 t e^(r1 t) reaches 1. It iterates r1
                    // t = log(1/|c2|) - log|t|, and log holds r1 t.
                    for (int i = 0; i < 6; i++) {
                        log = logBase - Math.log(Math.abs(log / r1));
                    }
                    double t2 = log / r1;
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // This is where the slope (c2 + r1 (absP0 + c2 t)) e^(r1 t) is zero.
                    double tInflection = -(r1p0 + c2) / (r1 * c2);
                    double r1tInflection = r1 * tInflection;
                    double firstTerm = Math.exp(r1tInflection) * absP0;
                    double valueAtInflection = Math.exp(r1tInflection) * (c2 * tInflection) + firstTerm;
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0 && -valueAtInflection < 1.0) {
                            t = c2 < 0.0 && absP0 > 0.0 ? 0.0 : t;
                        } else {
                            // The undershoot passes -1, so the start is where the second
                            // derivative is zero, and criticalSign 1 aims at x = -1.
                            t = -(2.0 / r1) - absP0 / c2;
                            criticalSign = 1.0;
                        }
                    }
                    // Newton iteration towards the settling time
                    int i = 0;
                    while (delta > 0.001 && i < 100) {
                        i++;
                        double r1t = r1 * t;
                        // The function is (c2 t + absP0) e^(r1 t) + criticalSign, and the
                        // denominator is its derivative.
                        double next = t - (Math.exp(r1t) * (c2 * t + absP0) + criticalSign)
                                / (Math.exp(r1t) * ((r1t + 1.0) * c2 + r1p0));
                        delta = Math.abs(t - next);
                        t = next;
                    }
                }
                // Seconds become whole milliseconds by truncation, and the return converts them to
                // nanoseconds.
                durationMillis = (long) (t * 1000.0);
            }
        }
        return durationMillis * 1000000L;
    }
}
