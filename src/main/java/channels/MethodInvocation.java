/*
 * Carries the method name of an incoming channel call, which ContactsHandler matches against.
 */
package channels;

public final class MethodInvocation {
    public final String method;

    public MethodInvocation(String method) {
        this.method = method;
    }
}
