/*
 * Shell command jonas:deploy, registered as an iPOJO component, that takes one file path and hands
 * it to the injected J2EEServerService for deployment.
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
@Command(name="deploy", scope="jonas", description="Deploy application in JOnAS container")
@Component
public class DeployAction implements Action
{
    /**
     * Bound from the first positional argument; because it is required, it is set before execute
     * runs.
     */
    @Argument(index = 0, name = "file", required = true, description = "Path of the file to deploy")
    private String file;

    @Requires
    private J2EEServerService j2EEServerService;

    @Override
    public Object execute(final CommandSession commandSession) throws Exception {

        // Any exception thrown by deploy propagates out of execute to the command session.
        j2EEServerService.deploy(file);

        return null;
    }
}
