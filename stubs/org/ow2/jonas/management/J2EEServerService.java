// Stand-in for the server's J2EEServerService and for the host that loads the commands
// (iPOJO and the shell): main runs typed lines in a Gogo shell.
package org.ow2.jonas.management;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import org.apache.felix.gogo.commands.Action;
import org.apache.felix.gogo.commands.Command;
import org.apache.felix.gogo.commands.basic.DefaultActionPreparator;
import org.apache.felix.gogo.runtime.CommandProcessorImpl;
import org.apache.felix.gogo.runtime.threadio.ThreadIOImpl;
import org.apache.felix.service.command.CommandSession;
import org.apache.felix.service.command.Function;
import org.ow2.shelbie.commands.jonas.internal.DeployAction;
import org.ow2.shelbie.commands.jonas.internal.UndeployAction;

public class J2EEServerService {
    public final Set<String> deployed = new HashSet<>();

    /**
     * In this stub, deploying only records the path and prints it, whereas the server's real
     * service deploys the file.
     */
    public void deploy(final String file) {
        deployed.add(file);
        System.out.println("Deployed " + file);
    }

    public void undeploy(final String file) {
        deployed.remove(file);
        System.out.println("Undeployed " + file);
    }

    public CommandSession shell() {
        CommandProcessorImpl processor = new CommandProcessorImpl(new ThreadIOImpl());
        for (Class<?> type : List.of(DeployAction.class, UndeployAction.class)) {
            Command command = type.getAnnotation(Command.class);
            processor.addCommand(command.scope(), (Function) (session, arguments) -> {
                Action action = (Action) type.getConstructor().newInstance();
                Field field = type.getDeclaredField("j2EEServerService");
                field.setAccessible(true);
                field.set(action, this);
                return new DefaultActionPreparator().prepare(action, session, arguments) ? action.execute(session) : null;
            }, command.name());
        }
        return processor.createSession(System.in, System.out, System.err);
    }

    public static void main(final String[] args) {
        CommandSession session = new J2EEServerService().shell();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                session.execute(in.nextLine());
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
