package app.api;

/**
 * Set by the login and register screens to a fresh id for the attempt they start.
 */
public class EnvConfig {
    public static String pendingId;
}
