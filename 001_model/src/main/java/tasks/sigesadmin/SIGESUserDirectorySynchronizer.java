package tasks.sigesadmin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.dif.controller.security.managers.IIdentityManager;
import pt.digitalis.dif.ioc.DIFIoCRegistry;

import tasks.job.DIFJobProcess;

/**
 * Migração dos utilizadores do SIGES para o directório de utilizadores do portal: cada aluno com acesso web e
 * utilizador netP@ (CSE.T_ALUNOS) passa a existir no directório com o seu nome, email e password; quem já lá está
 * fica com os dados do SIGES. Um item por utilizador.
 */
public class SIGESUserDirectorySynchronizer implements DIFJobProcess {

	private static final String Q_UTILIZADORES = "select A.USER_NETPA, I.NM_COMPLETO, I.EMAIL, A.USER_NETPA_PASS "
			+ "from CSE.T_ALUNOS A, SIGES.T_INDIVIDUO I where I.ID_INDIVIDUO = A.ID_INDIVIDUO and A.ACESSO_WEB = 'S' "
			+ "and A.USER_NETPA is not null order by A.USER_NETPA, A.CD_CURSO";

	private final ArrayList<String[]> utilizadores = new ArrayList<String[]>();

	private int proximo = 0;

	private IIdentityManager directorio;

	public long prepare() throws SQLException {
		directorio = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
		utilizadores.clear();
		proximo = 0;
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.createStatement();
			rs = stat.executeQuery(Q_UTILIZADORES);
			while (rs.next())
				utilizadores.add(new String[] {rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4)});
		} finally {
			if (rs != null)
				rs.close();
			if (stat != null)
				stat.close();
			if (conn != null)
				conn.close();
		}
		return utilizadores.size();
	}

	public boolean processNextItem() {
		if (proximo >= utilizadores.size())
			return false;
		String[] u = utilizadores.get(proximo++);
		if (directorio.userExists(u[0]))
			directorio.updateUser(u[0], u[1], u[2], u[3]);
		else
			directorio.addUser(u[0], u[1], u[2], u[3]);
		return true;
	}
}
