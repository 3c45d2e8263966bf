// Stand-in for the component library's RPC runner: one running call, its config and its result reader.
package com.alipay.mobile.beehive.rpc;

import java.lang.reflect.Field;

public class RpcTask {
    private final RpcRunConfig runConfig;
    private final ResultProcessor resultProcessor = new ResultProcessor();

    RpcTask(RpcRunConfig runConfig) {
        this.runConfig = runConfig;
    }

    public RpcRunConfig getRunConfig() {
        return runConfig;
    }

    public ResultProcessor getRpcResultProcessor() {
        return resultProcessor;
    }

    /** Reads a response's public "success" and "resultDesc" fields, as the server's results carry them. */
    public static class ResultProcessor {
        public boolean isSuccess(Object response) {
            return Boolean.TRUE.equals(read(response, "success"));
        }

        public String convertResultText(Object response) {
            Object text = read(response, "resultDesc");
            return text == null ? null : String.valueOf(text);
        }

        private static Object read(Object response, String name) {
            if (response == null) {
                return null;
            }
            try {
                Field field = response.getClass().getField(name);
                return field.get(response);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
