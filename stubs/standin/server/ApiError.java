// Part of the stand-in for the school's backend API: a refusal, answered with its message.
package standin.server;

public class ApiError extends RuntimeException {
    final int flag;

    public ApiError(String message) {
        this(1, message);
    }

    public ApiError(int flag, String message) {
        super(message);
        this.flag = flag;
    }
}
