/*
 * Declares an empty public class; it has no members beyond the default constructor.
 */
package app.core.beta;

public class BetaHolder {
}
