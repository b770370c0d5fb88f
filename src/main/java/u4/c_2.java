/*
 * Factory interface that produces an object from a y_2.
 */
package u4;

import app.callbacks.y_2;

public interface c_2 {
    Object f(y_2 container);
}
