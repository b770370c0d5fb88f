/*
 * Holds a task's outcome. d stores a value and marks the task done. a stores only an exception, so
 * e stays false after a failure, and callers must check b for the error.
 */
package o2;

public final class h_2 {
    private boolean done;
    private Object value;
    private Exception exception;

    public void d(Object value) {
        this.value = value;
        this.done = true;
    }

    public void a(Exception exception) {
        this.exception = exception;
    }

    public boolean e() {
        return this.done;
    }

    public Object c() {
        return this.value;
    }

    public Exception b() {
        return this.exception;
    }
}
