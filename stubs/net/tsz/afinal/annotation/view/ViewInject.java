/*
 * Stand-in for the afinal library's view-injection annotation (net.tsz.afinal, not served by any
 * registry). Written from this project's callers: a field names the id of the view to bind, and
 * optionally the method that handles its clicks or its item clicks.
 */
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {

    /** Id of the view bound to the field. */
    int id();

    /** Name of a method(View) on the injected object called when the view is clicked. */
    String click() default "";

    /** Name of a method(AdapterView, View, int, long) called when an item of the view is clicked. */
    String itemClick() default "";
}
