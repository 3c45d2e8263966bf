package com.alipay.android.phone.businesscommon.ucdp.data.model.converter;

import java.util.function.Function;

/**
 * Converts a model one way (convert) and back (reverseConvert, also named convertBack).
 */
public interface Converter<A, B> {

    B convert(A a);

    A reverseConvert(B b);

    default A convertBack(B b) {
        return reverseConvert(b);
    }

    /**
     * A converter from two functions; null converts to null, and a missing direction gives null.
     */
    static <A, B> Converter<A, B> of(Function<A, B> to, Function<B, A> back) {
        return new Converter<A, B>() {
            @Override
            public B convert(A a) {
                return a == null || to == null ? null : to.apply(a);
            }

            @Override
            public A reverseConvert(B b) {
                return b == null || back == null ? null : back.apply(b);
            }
        };
    }
}
