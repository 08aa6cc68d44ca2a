package unnamed;

/**
 * Letter tests for the naming code: those of CharClass, reached through Helpers.keyHelper.
 */
public final class KeyHelper extends CharClass {
}
