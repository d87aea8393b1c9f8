// Stand-in for the mod loader's @SpirePatch annotation. Names a method of another class that this patch class hooks; the stand-in loader patches nothing.
package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SpirePatch {
    String CONSTRUCTOR = "<ctor>";
    String CLASS = "<class>";
    /**
     * ModTheSpire also takes cls and paramtypes, as strings; this annotation has neither.
     */
    Class<?> clz() default void.class;
    String method() default "";
    Class<?>[] paramtypez() default {};
    boolean optional() default false;
    String requiredModId() default "";
}
