/*
 * Counterpart of jonas:deploy: jonas:undeploy takes one file path and passes it unchanged to the
 * injected J2EEServerService to undeploy.
 */
package org.ow2.shelbie.commands.jonas.internal;

import org.apache.felix.gogo.commands.Action;
import org.apache.felix.gogo.commands.Argument;
import org.apache.felix.gogo.commands.Command;
import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.HandlerDeclaration;
import org.apache.felix.ipojo.annotations.Requires;
import org.apache.felix.service.command.CommandSession;
import org.ow2.jonas.management.J2EEServerService;

@HandlerDeclaration("<sh:command xmlns:sh='org.ow2.shelbie'/>")
@Command(name="undeploy", scope="jonas", description="Undeploy application in JOnAS container")
@Component
public class UndeployAction implements Action
{
    @Argument(index = 0, name = "file", required = true, description = "Path of the file to undeploy")
    private String file;

    /**
     * Injected by iPOJO; the dependency is mandatory by default, so the command is only available
     * while the service is present.
     */
    @Requires
    private J2EEServerService j2EEServerService;

    @Override
    public Object execute(final CommandSession commandSession) throws Exception {
        
        j2EEServerService.undeploy(file);
        
        // Null is returned because the command yields no value to the session.
        return null;
    }
}
