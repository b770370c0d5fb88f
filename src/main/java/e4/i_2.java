/*
 * Receives either a success value through c or an error through b.
 */
package e4;

public interface i_2 {
    void c(Object result);

    void b(String code, String message, Object details);
}
