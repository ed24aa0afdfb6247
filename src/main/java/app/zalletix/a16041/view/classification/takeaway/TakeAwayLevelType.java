/*
 * Source-retained int constants top 0, middle 1 and bottom 2; the right adapter uses top as its
 * selection reset.
 */
package app.zalletix.a16041.view.classification.takeaway;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TakeAwayLevelType {

    int top = 0;

    int middle = 1;

    int bottom = 2;
}
