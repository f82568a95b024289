// Stand-in for an HTTP-interface annotation of the maker's Retrofit build, under the name the code
// uses; the served Retrofit does not read it.
package retrofit2.neheetdurhrdcqvpg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface neheetdurhrduczdei {
}
