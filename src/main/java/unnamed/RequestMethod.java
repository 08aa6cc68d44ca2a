package unnamed;

/**
 * The HTTP methods a ServerRequest is sent with; int constants so they can be switched on.
 */
public final class RequestMethod {
    /**
     * Used as switch cases, so each value must stay distinct.
     */
    public static final int GET = 0;
    public static final int POST = 1;

    private RequestMethod() {
    }
}
