/*
 * Builds CancellationException instances that carry an underlying cause, with either a
 * caller-given message or the cause's own toString as the message; warmUp has an empty body.
 */
package coroutines;

import java.util.concurrent.CancellationException;

import kotlin.internal.InlineOnly;

import kotlin.SinceKotlin;

public final class CancellationExceptionsKt {

    @SinceKotlin(
            version = "1.4"
    )
    public static void warmUp() {
    }

    @InlineOnly
    @SinceKotlin(
            version = "1.4"
    )
    public static final CancellationException newCancellationException(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }

    @InlineOnly
    @SinceKotlin(
            version = "1.4"
    )
    public static final CancellationException cancellationExceptionOf(Throwable $this$cancellationExceptionOf) {
        // A null argument gives a null message and a null cause instead of failing.
        CancellationException exception = new CancellationException(
                $this$cancellationExceptionOf != null ? $this$cancellationExceptionOf.toString() : null
        );
        exception.initCause($this$cancellationExceptionOf);
        return exception;
    }
}
