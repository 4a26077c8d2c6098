/*
 * Groups, in final fields, the settings of an extension session: output configurations, an
 * executor, two state listeners, a template id, parameters, an extension mode and an optional
 * postview output. Equality, hashing and the text form use a fixed session type of 2 alongside
 * these fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ExtensionSessionConfig {

    public final ArrayList outputConfigurations;

    public final ExecutorHandle executor;

    public final SessionStateListener stateCallback;

    public final int sessionTemplateId;

    public final Map sessionParameters;

    public final Integer extensionMode;

    public final ExtensionStateListener extensionStateCallback;

    public final PostviewOutput postviewOutputConfiguration;

    public ExtensionSessionConfig(ArrayList outputConfigurations, ExecutorHandle executor, SessionStateListener stateCallback, int sessionTemplateId, Map sessionParameters, Integer extensionMode, ExtensionStateListener extensionStateCallback, PostviewOutput outputConfiguration) {
        this.outputConfigurations = outputConfigurations;
        this.executor = executor;
        this.stateCallback = stateCallback;
        this.sessionTemplateId = sessionTemplateId;
        this.sessionParameters = sessionParameters;
        this.extensionMode = extensionMode;
        this.extensionStateCallback = extensionStateCallback;
        this.postviewOutputConfiguration = outputConfiguration;
    }

    /**
     * The executor and both listeners must be the same instances; lists, maps, the mode and the
     * postview output are compared with equals, and the postview output may be null on both sides.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExtensionSessionConfig) {
                ExtensionSessionConfig extensionSessionConfig = (ExtensionSessionConfig) obj;
                if (this.outputConfigurations.equals(extensionSessionConfig.outputConfigurations) && this.executor == extensionSessionConfig.executor && this.stateCallback == extensionSessionConfig.stateCallback && this.sessionTemplateId == extensionSessionConfig.sessionTemplateId && this.sessionParameters.equals(extensionSessionConfig.sessionParameters) && this.extensionMode.equals(extensionSessionConfig.extensionMode) && this.extensionStateCallback == extensionSessionConfig.extensionStateCallback && Equality.areEqual(this.postviewOutputConfiguration, extensionSessionConfig.postviewOutputConfiguration)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(2) * 31;
        int i = (this.outputConfigurations.hashCode() + iHashCode) * 31;
        return (this.postviewOutputConfiguration == null ? 0 : this.postviewOutputConfiguration.hashCode()) + ((this.extensionStateCallback.hashCode() + ((this.extensionMode.hashCode() + ((this.sessionParameters.hashCode() + TextUtil.hashStep(this.sessionTemplateId, (this.stateCallback.hashCode() + ((this.executor.hashCode() + i) * 31)) * 31, 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ExtensionSessionConfigData(sessionType=2, outputConfigurations=" + this.outputConfigurations + ", executor=" + this.executor + ", stateCallback=" + this.stateCallback + ", sessionTemplateId=" + this.sessionTemplateId + ", sessionParameters=" + this.sessionParameters + ", extensionMode=" + this.extensionMode + ", extensionStateCallback=" + this.extensionStateCallback + ", postviewOutputConfiguration=" + this.postviewOutputConfiguration + ")";
    }
}
