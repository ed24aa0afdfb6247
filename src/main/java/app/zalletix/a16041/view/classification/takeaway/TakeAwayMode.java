/*
 * Source-retained annotation holding two int constants: normal 0 and expanded 1.
 */
package app.zalletix.a16041.view.classification.takeaway;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TakeAwayMode {

    int normal = 0;

    int expanded = 1;
}
