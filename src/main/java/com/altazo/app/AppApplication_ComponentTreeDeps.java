/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.altazo.app;

public final class AppApplication_ComponentTreeDeps {
}
