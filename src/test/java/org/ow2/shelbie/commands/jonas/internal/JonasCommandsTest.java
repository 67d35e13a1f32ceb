/*
 * Runs the jonas:deploy and jonas:undeploy commands through a Gogo session that the server stub
 * builds, then checks the stub's deployed set. JUnit creates a new instance for each test, so
 * every test starts with an empty set.
 */
package org.ow2.shelbie.commands.jonas.internal;

import static org.junit.Assert.*;

import org.apache.felix.gogo.commands.CommandException;
import org.apache.felix.service.command.CommandSession;
import org.junit.Test;
import org.ow2.jonas.management.J2EEServerService;

public class JonasCommandsTest {
    private final J2EEServerService server = new J2EEServerService();
    /**
     * Declared after server because field initializers run in order, and shell() binds this server
     * into each command.
     */
    private final CommandSession shell = server.shell();

    @Test
    public void deployDeploysTheFile() throws Exception {
        shell.execute("jonas:deploy /tmp/shop.war");
        assertTrue(server.deployed.contains("/tmp/shop.war"));
    }

    @Test
    public void undeployUndeploysTheFile() throws Exception {
        shell.execute("jonas:deploy /tmp/shop.war");
        shell.execute("jonas:undeploy /tmp/shop.war");
        assertFalse(server.deployed.contains("/tmp/shop.war"));
    }

    @Test(expected = CommandException.class)
    public void commandWithoutFileIsRefused() throws Exception {
        shell.execute("jonas:undeploy");
    }
}
