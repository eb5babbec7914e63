/*
 * Holds the font loader that a config was built around.
 */
package fontloading;

public final class FontConfig {
    public final FontLoader loader;

    public FontConfig(FontLoader loader) {
        this.loader = loader;
    }
}
