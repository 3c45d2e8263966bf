/*
 * Names processes through a single method, getName, and declares twelve constants, each an
 * anonymous implementation returning a fixed lowercase name. None of them overrides equals, so two
 * Process objects match only when they are the same instance; code that checks lists of processes,
 * such as those from a task's processOn, must use these constants rather than new objects with the
 * same name.
 */
package com.alibaba.dingtalk.startup.process;

/**
 * 进程
 *
 */
public interface Process {

    /**
     * @return 进程名称
     */
    String getName();

    Process MAIN = new Process() {
        @Override
        public final String getName() {
            return "main";
        }
    };

    Process TOOLS = new Process() {
        @Override
        public final String getName() {
            return "tools";
        }
    };

    Process PRIVACY = new Process() {
        @Override
        public final String getName() {
            return "privacy";
        }
    };

    Process CHANNEL = new Process() {
        @Override
        public final String getName() {
            return "channel";
        }
    };

    /**
     * PUSH_SERVICE ("pushservice") and PUSH ("push") are separate constants with different names,
     * so matching by name must keep them apart.
     */
    Process PUSH_SERVICE = new Process() {
        @Override
        public final String getName() {
            return "pushservice";
        }
    };

    Process DEX2OAT = new Process() {
        @Override
        public final String getName() {
            return "dex2oat";
        }
    };

    Process SANDBOXED_PROCESS0 = new Process() {
        @Override
        public final String getName() {
            return "sandboxed_process0";
        }
    };

    Process SANDBOXED_PRIVILEGE_PROCESS0 = new Process() {
        @Override
        public final String getName() {
            return "sandboxed_privilege_process0";
        }
    };

    Process REBOOT = new Process() {
        @Override
        public final String getName() {
            return "reboot";
        }
    };

    Process PUSH = new Process() {
        @Override
        public final String getName() {
            return "push";
        }
    };

    Process MCS = new Process() {
        @Override
        public final String getName() {
            return "mcs";
        }
    };

    /**
     * 未知进程
     *
     */
    Process UNKNOWN = new Process() {
        @Override
        public final String getName() {
            return "unknown";
        }
    };

}
