package me.evnevo.systeminfo.systeminfo.utilities.defaultsmsg;

public class DefaultMessages {

    /**
     * The error texts the commands send. They hold "&" codes, so callers pass them through
     * Utils.clr_plc.
     */
    public enum Messages {
        /**
         * Tests match these texts after colour translation, so changing a text means changing
         * those asserts.
         */
        OUTOFARGS("&c»» &7The command syntax is incorrect!"),
        PROCESSEXCEPTION("&c»» Could not achieve Process info correctly from host."),
        SENSOREXCEPTION("&c»» Your sensor is not working, could not retrieve info."),
        CONFIGERROR("&c»» Your config.yml seems incorrect! Please go and correct it."),
        INTERRUPEDEXCEPTION("&c»» The benchmark was interrupted.");

        private final String msg;

        Messages(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }
}
