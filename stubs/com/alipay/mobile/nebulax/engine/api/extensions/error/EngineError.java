// Stand-in for the nebulax container's engine error: which engine, what kind and on which node.
package com.alipay.mobile.nebulax.engine.api.extensions.error;

import com.alibaba.ariver.kernel.api.node.Node;
import com.alipay.mobile.nebulax.engine.api.EngineType;

public class EngineError {
    public EngineType engineType;
    public EngineErrorType engineErrorType;
    public Node node;

    public EngineError(EngineType engineType, EngineErrorType engineErrorType, Node node) {
        this.engineType = engineType;
        this.engineErrorType = engineErrorType;
        this.node = node;
    }

    @Override
    public String toString() {
        return engineType + "/" + engineErrorType;
    }
}
