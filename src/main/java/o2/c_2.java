/*
 * A listener that receives an o2.h_2 task.
 */
package o2;

public interface c_2 {
    void a(h_2 task);
}
