/*
 * Empty base type under which backends are kept by name.
 */
package shared;

public interface Backend {
}
