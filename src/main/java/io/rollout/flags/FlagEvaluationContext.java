package io.rollout.flags;

import io.rollout.context.Context;
import io.rollout.roxx.EvaluationContext;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Immutable bundle of what one flag evaluation needs: an optional fallback string, an optional
 * user context, the converter between typed and string values, and the options read by evaluators
 * such as ClientFlagEvaluator.
 */
public class FlagEvaluationContext<T> {

	@Nullable
	private final String alternativeDefaultValue;
	@Nullable
	private final Context context;
	/**
	 * Required because the freeze and override paths work on strings and need this converter to
	 * get back to T.
	 */
	@Nonnull
	private final FlagValueConverter<T> converter;
	@Nonnull
	private final EvaluationContext evaluationContext;

	public FlagEvaluationContext(@Nullable String alternativeDefaultValue, @Nullable Context context,
	                             @Nonnull FlagValueConverter<T> converter, @Nonnull EvaluationContext evaluationContext) {
		this.alternativeDefaultValue = alternativeDefaultValue;
		this.context = context;
		this.converter = converter;
		this.evaluationContext = evaluationContext;
	}

	@Nullable
	public String getAlternativeDefaultValue() {
		return alternativeDefaultValue;
	}

	@Nullable
	public Context getContext() {
		return context;
	}

	@Nonnull
	public FlagValueConverter<T> getConverter() {
		return converter;
	}

	@Nonnull
	public EvaluationContext getEvaluationContext() {
		return evaluationContext;
	}
}
