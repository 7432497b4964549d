package model.sia.dao;

import model.dao.BaseHome;

/** Acesso ao pré-histórico dos alunos na matrícula online. */
public abstract class PreHistoricoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PreHistoricoData.class;
}
