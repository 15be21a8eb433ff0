package call;

/**
 * Turns a call into another form R, with flags carried in options.
 */
public interface Converter<T, R> {
    /**
     * Converts a call into an instance of {@code R}.
     */
    R convert(Call2<T> request, Options options);

}
