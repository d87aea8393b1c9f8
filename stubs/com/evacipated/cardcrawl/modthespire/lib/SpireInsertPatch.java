// Stand-in for the mod loader's @SpireInsertPatch annotation. Marks a patch method that runs inside its target at a line.
package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpireInsertPatch {

    /**
     * ModTheSpire's annotation also has locator(), naming a locator class; there is no such
     * element here.
     */
    int[] loc() default {};
    int[] rloc() default {};
    String[] localvars() default {};
}
