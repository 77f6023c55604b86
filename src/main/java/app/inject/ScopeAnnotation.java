package app.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 把注解设置为scope annotation。
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopeAnnotation {
}
