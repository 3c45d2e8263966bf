// Stand-in for the AOP security SDK's record of one wrapped call: name, target, arguments, outcome.
package com.alibaba.wireless.security.aopsdk;

public class Invocation {
    public long invokeTimeCost;
    private final String name;
    private final Object target;
    private final Object[] args;
    private Object result;
    private Throwable throwable;

    public Invocation(String name, Object target, Object[] args) {
        this.name = name;
        this.target = target;
        this.args = args;
    }

    public boolean shouldBlock() {
        return false;
    }

    public Object getArgL(int index) {
        return args[index];
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
