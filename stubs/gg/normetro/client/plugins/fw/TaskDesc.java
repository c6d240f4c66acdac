// Stand-in for the task framework's task annotation (host code that cannot be had here).
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
	String name();

	int priority();

	/** A blocking task that acted ends the tick. */
	boolean blocking() default false;

	/** The task is registered on the event bus. */
	boolean register() default false;
}
