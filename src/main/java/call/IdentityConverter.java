/*
 * Converter that returns the given call unchanged and ignores the options.
 */
package call;

public class IdentityConverter<T> implements Converter<T, Call2<T>> {
    @Override
    public Call2<T> convert(Call2<T> request, Options options) {
        return request;
    }
}
