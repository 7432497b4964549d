/*
 * Starts the MigracaoUtilizadores task twice and checks that only one USER_MIGRATION job is
 * registered in DIFJobPool. It then waits for that job and checks which students reached the
 * identity manager.
 */
package tasks.sigesadmin;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;

import org.junit.Test;

import pt.digitalis.dif.controller.security.managers.IIdentityManager;
import pt.digitalis.dif.ioc.DIFIoCRegistry;

import tasks.DIFContext;
import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.job.DIFJob;
import tasks.job.DIFJobPool;

/** The user-migration job; course 9713, students and individuals 97130001-97130002. */
public class MigracaoUtilizadoresTest {

	/**
	 * With NO_SLEEP the registered job has a sleep time of -1, as the test asserts.
	 */
	private static DIFContext start(String titulo) {
		DIFRequest request = new DIFRequest();
		request.addAttribute("start", "1");
		request.addAttribute("NO_SLEEP", "1");
		request.addAttribute("TITULO_PROCESS", titulo);
		DIFContext context = new DIFContext(request, new DIFSession());
		MigracaoUtilizadores task = new MigracaoUtilizadores();
		task.setContext(context);
		assertTrue(task.init());
		task.validator();
		assertTrue(task.run());
		return context;
	}

	@Test
	public void jobRegisteredOnceAndRunsTheMigration() throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			Statement stat = conn.createStatement();
			// nr % 2 == 1 gives 97130001 web access 'S' and 97130002 'N'. Only the first is
			// expected in the directory afterwards.
			for (int nr = 97130001; nr <= 97130002; nr++) {
				stat.execute("insert into SIGES.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, EMAIL) values (" + nr
						+ ", 'Aluno " + nr + "', 'a" + nr + "@ex.pt')");
				stat.execute("insert into CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO, ACESSO_WEB, USER_NETPA, "
						+ "USER_NETPA_PASS) values (9713, " + nr + ", " + nr + ", '" + (nr % 2 == 1 ? "S" : "N")
						+ "', 'u" + nr + "', 'p" + nr + "')");
			}
		} finally {
			conn.close();
		}
		start("Primeira");
		DIFJob job = DIFJobPool.getInstance().getJob("USER_MIGRATION");
		assertEquals(-1, job.getProperties().getSleepTime());
		// The second start finds the job already registered. The pool keeps the same instance with
		// its first title, and the request is redirected to service 144 with the job id.
		DIFRedirection again = start("Segunda").getDIFRequest().getRedirection();
		assertSame(job, DIFJobPool.getInstance().getJob("USER_MIGRATION"));
		assertEquals("Primeira", job.getProperties().getTitle());
		assertEquals("144", again.getService());
		assertEquals("USER_MIGRATION", again.getParameters().get("jobId"));

		// waitFor must return true within its 10000 limit before the job state and the directory
		// are checked.
		assertTrue(job.waitFor(10000));
		assertEquals(DIFJob.State.FINISHED, job.getState());
		IIdentityManager directorio = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
		// The entry found under the USER_NETPA login holds the full name, the email and the
		// USER_NETPA_PASS value.
		assertArrayEquals(new String[] {"Aluno 97130001", "a97130001@ex.pt", "p97130001"}, directorio.getUser("u97130001"));
		assertFalse(directorio.userExists("u97130002"));
	}
}
