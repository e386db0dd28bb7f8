package com.belredex.allysian.ui.nearby;

/**
 * A near-me list fragment made through its static newInstance factory (host, presenter, search
 * info); F is the fragment's own type.
 */
public interface INearbyInstancableFragment<F> {
}
