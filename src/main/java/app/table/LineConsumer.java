/*
 * Callback that receives one Line2D segment per accept call.
 */
package app.table;

import java.awt.geom.Line2D;

interface LineConsumer {
   void accept(Line2D line);
}
