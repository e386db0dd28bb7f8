package com.belredex.allysian.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Fragment scope annotation; all objects tied to a Fragment's lifecycle should use this.
 */
@Scope
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
